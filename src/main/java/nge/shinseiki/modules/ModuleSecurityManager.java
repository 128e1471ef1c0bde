package nge.shinseiki.modules;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import nge.shinseiki.network.ModulePacketListener;
import nge.shinseiki.util.OptionalBoolean;
import nge.shinseiki.util.io.LogUtil;
import nge.shinseiki.util.scheduler.ShinSeikiScheduler;

/**
 * Tracks a three-state permission per module; an uncertain permission counts as allowed, so
 * modules run until a server or the build variant forbids them.
 */
public class ModuleSecurityManager implements ModulePacketListener {

    /**
     * Reports itself as the owning module of this listener; it is never put in the permission maps
     * and is always allowed.
     */
    private static final Module SECURITY_MODULE = new Module() {
        @Override
        public boolean canEnabledStateBeChanged() {
            return false;
        }
    };

    /**
     * Enables the module and registers it.
     *
     * @param module the module
     */
    private static void enableModule(Module module) {
        LogUtil.debug("Enabling " + module.getClass().getSimpleName() + " due to permission change...");
        // Registered before enable() so the module receives events from the moment it starts.
        MinecraftForge.EVENT_BUS.register(module);
        module.enable();
    }

    /**
     * Disables the module and unregisters it.
     *
     * @param module the module
     */
    private static void disableModule(Module module) {
        LogUtil.debug("Disabling " + module.getClass().getSimpleName() + " due to permission change...");
        // Disabled before unregistering, the reverse of enableModule.
        module.disable();
        MinecraftForge.EVENT_BUS.unregister(module);
    }

    // Contains the current permissions for each module
    private final Map<Module, OptionalBoolean> modulePermissions;

    // Stores the default permissions for each module (the ones loaded from the build variant)
    private final Map<Module, OptionalBoolean> defaultPermissions;

    /**
     * Constructs the security manager.
     */
    public ModuleSecurityManager() {
        this.modulePermissions = new HashMap<>();
        this.defaultPermissions = new HashMap<>();
    }

    /**
     * Checks if the module is allowed on the current server.
     *
     * @param module the module
     * @return true if allowed, false otherwise
     */
    public boolean checkModuleAllowed(Module module) {
        // The security module itself is not in the maps and would otherwise hit the exception
        // below.
        if (module == SECURITY_MODULE) {
            return true;
        }

        OptionalBoolean state = this.modulePermissions.get(module);

        // Prevent usage of external modules
        if (state == null) {
            throw new IllegalStateException("Invalid module for permission check");
        }

        // UNKNOWN counts as allowed; only a certain FALSE blocks the module.
        return !state.isCertain() || state.asBool();
    }

    /**
     * Updates the permissions whenever the user receives a /sse_set message.
     *
     * @param packet the packet
     */
    @Override
    @SuppressWarnings("all")
    public void onReceive(Object packet) {
        if (packet instanceof S02PacketChat) {
            // Retrieve last element
            IChatComponent lastComponent = ((S02PacketChat) packet).func_148915_c();

            // Descends through the first sibling at each level until a component without siblings
            // is reached; the click event is read from that leaf's style.
            while (!lastComponent.func_150253_a().isEmpty()) {
                lastComponent = lastComponent.func_150253_a().get(0);
            }

            ChatStyle chatStyle = lastComponent.func_150256_b();

            if (chatStyle.func_150235_h() != null) {
                String value = chatStyle.func_150235_h().func_150668_b();

                // For example "/sse_set:-ALL;+Foo" yields "-ALL;+Foo"; only the text between the
                // first and second colon is used.
                if (value.startsWith("/sse_set:")) {
                    updateAllModuleSettings(value.split(":")[1], SecurityScope.ACTIVE_SCOPE);
                }
            }
        }
    }

    /**
     * Returns the {@link #SECURITY_MODULE} instance.
     *
     * @return {@link #SECURITY_MODULE}
     */
    @Override
    public Module getContainingModule() {
        return SECURITY_MODULE;
    }

    /**
     * Resets the module if the user leaves a server.
     *
     * @param e the event
     */
    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent e) {
        if (e.gui instanceof GuiDisconnected || e.gui instanceof GuiMultiplayer
            || e.gui instanceof GuiMainMenu) {
            // Deferred by 10 scheduler ticks; the reset runs over every known module and restores
            // the build-variant defaults.
            ShinSeikiScheduler.scheduleDelayedTask(() -> resetModules(this.modulePermissions.keySet()), 10L);
        }
    }

    /**
     * Initializes all modules.
     *
     * @param allModules the modules
     */
    public void initialize(Iterable<Module> allModules) {
        // Create initial settings
        for (Module module : allModules) {
            // Both maps receive the same keys here; checkModuleAllowed throws for any module not
            // registered through this method.
            this.defaultPermissions.put(module, OptionalBoolean.UNKNOWN);
            this.modulePermissions.put(module, OptionalBoolean.UNKNOWN);

            // Enable module
            enableModule(module);
        }

        // Load new security module state
        ResourceLocation variantLocation = new ResourceLocation("shinseikimod", "variant");

        // The build variant's first line holds the default permission string; a missing resource
        // fails startup with an IllegalStateException.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Minecraft.func_71410_x().func_110442_L().func_110536_a(variantLocation).func_110527_b()))) {
            String permissions = bufferedReader.readLine();

            if (permissions != null) {
                updateAllModuleSettings(permissions.trim(), SecurityScope.DEFAULT_SCOPE);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Can not load build variant", e);
        }
    }

    private void resetModules(Iterable<Module> allModules) {
        LogUtil.debug("Permission reset...");

        for (Module module : allModules) {
            OptionalBoolean oldPermission = this.modulePermissions.get(module);
            // Same rule as checkModuleAllowed, applied to the permission before the reset.
            boolean wasEnabled = !oldPermission.isCertain() || oldPermission.asBool();

            OptionalBoolean newPermission = this.defaultPermissions.computeIfAbsent(module, x -> OptionalBoolean.UNKNOWN);
            boolean isEnabled = !newPermission.isCertain() || newPermission.asBool();

            this.modulePermissions.put(module, newPermission);

            // Only a change in effective state triggers enable or disable, so modules are never
            // enabled or disabled twice.
            if (!wasEnabled && isEnabled) {
                enableModule(module);
            } else if (wasEnabled && !isEnabled) {
                disableModule(module);
            }
        }
    }

    /**
     * Updates all module settings from the given permissions string.
     *
     * @param content the permission string
     * @param scope   the scope to change the permissions within
     */
    private void updateAllModuleSettings(String content, SecurityScope scope) {
        // Empty options, for example from ";;", are skipped.
        String[] options = content.split(";");

        for (String option : options) {
            if (!option.isEmpty()) updateModuleSettings(option, scope);
        }
    }

    /**
     * Updates the module settings from the given permission option.
     * The pattern can be either (+|-)[MODULE], or -ALL, which disables all modules that are able to be toggled.
     *
     * @param content the permission option
     * @param scope   the scope to change the permissions within
     */
    private void updateModuleSettings(String content, SecurityScope scope) {
        // "-ALL" is only honoured from the server; in the default scope it falls through and is
        // treated as disabling a module named "ALL".
        if (content.equalsIgnoreCase("-ALL") && scope == SecurityScope.ACTIVE_SCOPE) {
            for (Map.Entry<Module, OptionalBoolean> modulePermission : this.modulePermissions.entrySet()) {
                if (modulePermission.getKey().canEnabledStateBeChanged()) {
                    // Disable until disconnect
                    OptionalBoolean oldPermission = this.modulePermissions.put(modulePermission.getKey(), OptionalBoolean.FALSE);

                    // Dispatch module disable, unless it was disabled already
                    if (oldPermission != OptionalBoolean.FALSE) disableModule(modulePermission.getKey());
                }
            }

            return;
        }

        // Any leading character other than '+' is treated as a disable.
        boolean enable = content.charAt(0) == '+';
        String moduleName = content.substring(1);

        for (Map.Entry<Module, OptionalBoolean> modulePermission : this.modulePermissions.entrySet()) {
            // Modules are matched by simple class name, ignoring case; only the first match is
            // updated.
            if (modulePermission.getKey().getClass().getSimpleName().equalsIgnoreCase(moduleName)) {
                // Check if we can change the module state at all
                if (modulePermission.getKey().canEnabledStateBeChanged()) {
                    // Check if the module is supposed to be always disabled
                    OptionalBoolean defaultPermission = this.defaultPermissions.get(modulePermission.getKey());

                    // A module denied by the build variant cannot be re-enabled by the server.
                    if (defaultPermission != OptionalBoolean.FALSE) {
                        boolean isModuleDisabled = modulePermission.getValue().isCertain() && !modulePermission.getValue().asBool();

                        // Update permissions defined in the selected scope
                        if (scope == SecurityScope.ACTIVE_SCOPE) {
                            // Server changes touch only the active permissions and are undone by
                            // resetModules; default-scope changes set the defaults and the current
                            // state with them.
                            this.modulePermissions.put(modulePermission.getKey(), OptionalBoolean.of(enable));
                        } else {
                            this.defaultPermissions.put(modulePermission.getKey(), OptionalBoolean.of(enable));
                            this.modulePermissions.put(modulePermission.getKey(), OptionalBoolean.of(enable));
                        }

                        // Enable/Disable module
                        if (enable && isModuleDisabled) { // Only enable modules that were disabled before this update
                            enableModule(modulePermission.getKey());
                        } else if (!enable && !isModuleDisabled) { // Only disable modules that were not disabled before this update
                            disableModule(modulePermission.getKey());
                        }
                    }
                }

                // Stops after the first match.
                return;
            }
        }
    }

}
