package net.mcreator.linkszombieawareness.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Configurações do mod usando o sistema de configuração do Forge.
 * Contém todas as configurações ajustáveis para os comportamentos dos zumbis.
 */
public class ModConfigs {
    /** Configuração específica do mod */
    public static final ForgeConfigSpec COMMON_CONFIG;
    /** Valores de configuração carregados */
    public static final Common COMMON;

    static {
        // Inicialização da configuração
        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Common must be built before build(): its constructor registers every value on the
        // builder, and build() only captures what was defined by then.
        COMMON = new Common(builder);
        COMMON_CONFIG = builder.build();
    }

    /**
     * Read by the procedures through get(). The declared ranges are the only bounds they rely on,
     * e.g. lightThreshold 0..15, zombieShadeSearchRadius 1..32, alertRadiusHurt 1..100.
     * allowedReinforcements accepts only String elements, and its default lists four vanilla ids
     * in "namespace:path" form.
     */
    public static class Common {
        /** Raio para busca de luz */
        public final ForgeConfigSpec.IntValue searchRadiusLight;

        /** Intensidade de luz que atrai os zumbis */
        public final ForgeConfigSpec.IntValue lightThreshold;

        /** Raio para alerta de outros mobs */
        public final ForgeConfigSpec.IntValue alertRadiusTellNearby;

        /** Raio para detecção de bloco quebrado */
        public final ForgeConfigSpec.IntValue detectRadiusBlock;

        /** Raio para alerta quando o jogador é atacado */
        public final ForgeConfigSpec.IntValue alertRadiusHurt;

        /** Raio para detecção de jogador com tocha */
        public final ForgeConfigSpec.IntValue zombieTorchDetectionRadius;

        /** Ativar/desativar evitação do sol */
        public final ForgeConfigSpec.BooleanValue avoidSunZombies;

        /** Limiar de saúde para atrair zumbis */
        public final ForgeConfigSpec.DoubleValue bloodAttractHealthThreshold;

        /** Raio de pesquisa para sombra */
        public final ForgeConfigSpec.IntValue zombieShadeSearchRadius;

        /** Lista de mobs que podem ser chamados como reforços */
        public final ForgeConfigSpec.ConfigValue<List<?>> allowedReinforcements;

        /**
         * Construtor que define todas as configurações do mod
         * @param builder Builder de configuração do Forge
         */
        public Common(ForgeConfigSpec.Builder builder) {
            // Every key defined before the pop() below sits under this section name in the config
            // file. Renaming the section moves all keys, so existing files stop matching. The push
            // here and the pop() must stay paired.
            builder.push("CONFIGURAÇÕES DO MOD PT/BR");

            // Configuração do raio de busca da luz
            this.searchRadiusLight = builder
                    .comment("Raio de busca da luz pelos zumbis")
                    .defineInRange("searchRadiusLight", 25, 1, 100);

            // Configuração do limite de luz
            this.lightThreshold = builder
                    .comment("Intensidade de luz que zumbis vão em direção")
                    .defineInRange("lightThreshold", 7, 0, 15);

            // Configuração do raio de alerta para outros mobs
            this.alertRadiusTellNearby = builder
                    .comment("Raio em que zumbis alertam outros mobs")
                    .defineInRange("alertRadiusTellNearby", 10, 1, 50);

            // Lista de mobs permitidos como reforços
            this.allowedReinforcements = builder
                    .comment("Lista de mobs que podem ser chamados como reforços pelos zumbis")
                    .defineList("allowedReinforcements",
                            List.of(
                                    "minecraft:zombie",
                                    "minecraft:skeleton",
                                    "minecraft:drowned",
                                    "minecraft:spider"),
                            obj -> obj instanceof String);

            // Configuração do raio para detecção de bloco quebrado
            this.detectRadiusBlock = builder
                    .comment("Raio em que zumbis percebem jogador quebrando bloco")
                    .defineInRange("detectRadiusBlock", 10, 1, 50);

            // Configuração do raio de alerta ao jogador ser atacado
            this.alertRadiusHurt = builder
                    .comment("Raio em que zumbis próximos percebem que o jogador foi atacado")
                    .defineInRange("alertRadiusHurt", 50, 1, 100);

            // Configuração do limiar de vida para atrair zumbis
            this.bloodAttractHealthThreshold = builder
                    .comment("Percentual de vida que atrai zumbis mesmo sem dano (0.0 a 20.0)")
                    .defineInRange("bloodAttractHealthThreshold", 10.0d, 0.0d, 20.0d);

            // Configuração do raio de detecção de jogadores com tocha
            this.zombieTorchDetectionRadius = builder
                    .comment("Raio em blocos que os zumbis conseguem detectar jogadores com tocha")
                    .defineInRange("zombieTorchDetectionRadius", 16, 4, 64);

            // Ativação/desativação do comportamento de evitação do sol
            this.avoidSunZombies = builder
                    .comment("Se ativado, zumbis e esqueletos evitam sair durante o dia e queimam no sol")
                    .define("avoidSunZombies", true);

            // Configuração do raio de pesquisa para sombra
            this.zombieShadeSearchRadius = builder
                    .comment("Raio em blocos que zumbis  procuram sombra para se esconder do sol")
                    .defineInRange("zombieShadeSearchRadius", 5, 1, 32);

            // Closes the section opened by push(); any define added after this line lands outside
            // it.
            builder.pop();
        }
    }
}
