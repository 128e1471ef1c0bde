package nge.shinseiki;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.apache.logging.log4j.LogManager;

import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.ModuleSecurityManager;
import nge.shinseiki.modules.attackindicator.AttackIndicatorModule;
import nge.shinseiki.modules.autoreconnect.AutoReconnectModule;
import nge.shinseiki.modules.config.ConfigModule;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.damageindicator.DamageIndicatorModule;
import nge.shinseiki.modules.hud.HUDModule;
import nge.shinseiki.modules.inventoryoverlay.InventoryOverlayModule;
import nge.shinseiki.modules.keepalive.KeepaliveModule;
import nge.shinseiki.modules.macro.MacroModule;
import nge.shinseiki.modules.noduschat.NodusChatModule;
import nge.shinseiki.modules.norender.NoRenderModule;
import nge.shinseiki.modules.ping.PingModule;
import nge.shinseiki.modules.waypoint.WaypointModule;
import nge.shinseiki.network.PacketListenerRegistry;
import nge.shinseiki.util.scheduler.ShinSeikiScheduler;

/**
 * The mod's entry point: holds one instance of every module and wires them to the game.
 */
@Mod(modid = ShinSeikiMod.MODID, name = "ShinSeiki", version = "1.0")
public class ShinSeikiMod {
    public static final String MODID = "shinseikimod";

    private static final Random MOD_RANDOM = new Random();
    private static ShinSeikiMod mod;
    private static Configuration modConfig;
    private static File modDataDir;

    /** The same instances that the security manager knows; keyed by their class. */
    private final Map<Class<?>, Module> modules = new LinkedHashMap<>();
    private ModuleSecurityManager securityManager;

    public ShinSeikiMod() {
        mod = this;
    }

    public static ShinSeikiMod getMod() {
        return mod;
    }

    public static Configuration getModConfig() {
        return modConfig;
    }

    /** Folder of macros.dat and waypoints.dat; created on the first save. */
    public static File getModDataDir() {
        return modDataDir;
    }

    public static Random getModRandom() {
        return MOD_RANDOM;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        modConfig = new Configuration(event.getSuggestedConfigurationFile());
        modDataDir = new File(event.getModConfigurationDirectory(), MODID);
        Keys.registerKeys();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Every module must exist before Options is first touched, since its fields look them up.
        for (Module module : new Module[] {new AttackIndicatorModule(), new AutoReconnectModule(), new ConfigModule(),
                new DamageIndicatorModule(), new HUDModule(), new InventoryOverlayModule(), new KeepaliveModule(),
                new MacroModule(), new NodusChatModule(), new NoRenderModule(), new PingModule(), new WaypointModule()}) {
            modules.put(module.getClass(), module);
        }
        // Registered before the modules, so the scheduler runs first on each tick.
        MinecraftForge.EVENT_BUS.register(this);
        securityManager = new ModuleSecurityManager();
        MinecraftForge.EVENT_BUS.register(securityManager);
        PacketListenerRegistry.registerFilter(securityManager);
        securityManager.initialize(modules.values());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // The No Render options need the renderers and an initialised security manager.
        ((NoRenderModule) getModule(NoRenderModule.class)).setupResolver();
        Options.sortOptions();
        Options.loadOptions();
        LogManager.getLogger(MODID).info("ShinSeiki loaded with " + modules.size() + " modules");
    }

    public Module getModule(Class<? extends Module> moduleClass) {
        return modules.get(moduleClass);
    }

    /**
     * Asks the security manager; also called on the netty thread.
     */
    public boolean isModuleAllowed(Module module) {
        return securityManager.checkModuleAllowed(module);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs on menus too, so delayed tasks also fire without a world.
        ShinSeikiScheduler.updateScheduler();
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        for (Module module : modules.values()) {
            if (isModuleAllowed(module)) module.render();
        }
        WidgetManager.renderWidgets(event.getResolution());
    }

    @SubscribeEvent
    public void onConnect(FMLNetworkEvent.ClientConnectedToServerEvent event) {
        // One listener per connection; it is not sharable.
        event.manager.channel().pipeline().addBefore("packet_handler", MODID + ":packet_listener", new PacketListenerRegistry());
    }
}
