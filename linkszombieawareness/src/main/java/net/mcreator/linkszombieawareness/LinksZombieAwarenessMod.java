package net.mcreator.linkszombieawareness;

import net.mcreator.linkszombieawareness.config.ModConfigs;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Classe principal do mod: registra as configurações comuns ao ser carregada pelo Forge.
 */
@Mod("linkszombieawareness")
public class LinksZombieAwarenessMod {
    public LinksZombieAwarenessMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigs.COMMON_CONFIG);
    }
}
