// Stand-in for Fabric Loader's main entrypoint: the host calls onInitialize once after loading the mod.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
