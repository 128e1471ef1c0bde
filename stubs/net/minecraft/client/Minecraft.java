// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.main.DrawLog;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

/** The one game: no window, no rendering; the launcher drives its ticks and frames. */
public class Minecraft {
    private static Minecraft field_71432_P;
    public final File field_71412_D;
    /**
     * Fixed size; the game takes these from the window and updates them when it is resized.
     */
    public int field_71443_c = 854, field_71440_d = 480;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final RenderItem renderItem = new RenderItem();
    private final TextureManager field_71446_o = new TextureManager();
    private final RenderManager renderManager = new RenderManager(field_71474_y);
    public final GuiIngame field_71456_v;
    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    private NetHandlerPlayClient netHandler;
    private ServerData field_71422_O;
    /** Queued key events {code, char, kind}: kind 1 is a press (let go on the next tick), 0 goes down, -1 goes up. */
    private final List<int[]> keyQueue = new ArrayList<>();

    /** Resources: gameDir/resourcepacks/DOMAIN/PATH first, then /assets/DOMAIN/PATH on the class path. */
    private final IResourceManager field_110451_am = location -> {
        String path = location.func_110624_b() + "/" + location.func_110623_a();
        File file = new File(Minecraft.this.field_71412_D, "resourcepacks/" + path);
        InputStream in = file.isFile() ? new FileInputStream(file) : Minecraft.class.getResourceAsStream("/assets/" + path);
        if (in == null) throw new FileNotFoundException(location.toString());
        return () -> in;
    };

    public Minecraft(File gameDir) {
        field_71432_P = this;
        this.field_71412_D = gameDir;
        this.field_71456_v = new GuiIngame(this);
    }

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    /** displayGuiScreen: no screen without a world means the main menu; the GuiOpenEvent may swap the screen. */
    public void func_147108_a(GuiScreen screen) {
        if (screen == null && field_71441_e == null) screen = new GuiMainMenu();
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.gui;
        if (field_71462_r != null && screen != field_71462_r) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            KeyBinding.func_74506_a();
            ScaledResolution resolution = new ScaledResolution(this);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    /** Stand-in: "connects" at once. */
    public void connectToServer(ServerData data) {
        System.out.println("Connecting to " + data.field_78845_b);
        joinWorld(data);
    }

    /** Stand-in: a new world holding the player "Player" at 0,64,0, with a fresh connection; data is null in single-player. */
    public void joinWorld(ServerData data) {
        field_71422_O = data;
        field_71441_e = new WorldClient();
        netHandler = new NetHandlerPlayClient(this, new NetworkManager());
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()), "Player");
        field_71439_g = new EntityPlayerSP(field_71441_e, profile);
        field_71439_g.func_70107_b(0, 64, 0);
        field_71441_e.func_72838_d(field_71439_g);
        netHandler.playerInfoMap.put(profile.getId(), new NetworkPlayerInfo(profile));
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent(netHandler.func_147298_b()));
        func_147108_a(null);
    }

    /** Stand-in: world, player and connection are gone. */
    public void leaveWorld() {
        field_71441_e = null;
        field_71439_g = null;
        netHandler = null;
        field_71422_O = null;
    }

    /** Stand-in: the launcher's key presses, handled on the next tick. */
    public void queueKey(int keyCode, char typedChar, int kind) {
        keyQueue.add(new int[] {keyCode, typedChar, kind});
    }

    /** runTick: keys, the player, the client tick, the open screen. */
    public void func_71407_l() throws IOException {
        List<int[]> keys = new ArrayList<>(keyQueue);
        keyQueue.clear();
        for (int[] key : keys) {
            if (field_71462_r != null) {
                if (key[2] >= 0) field_71462_r.handleKey((char) key[1], key[0]);
            } else {
                KeyBinding.func_74510_a(key[0], key[2] >= 0);
                if (key[2] >= 0) KeyBinding.func_74507_a(key[0]);
                MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
            }
            if (key[2] == 1) keyQueue.add(new int[] {key[0], key[1], -1});
        }
        if (field_71439_g != null) {
            while (field_71474_y.field_74312_F.func_151468_f()) field_71439_g.func_184821_cY();
            while (field_71474_y.field_74316_C.func_151468_f()) field_71439_g.func_71040_bB(false);
            field_71439_g.func_70071_h_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(field_71439_g));
        }
        field_71456_v.func_73831_a();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        if (field_71462_r != null) field_71462_r.func_73876_c();
    }

    /** Stand-in frame: entities, the world-last event, the in-game overlay, then the open screen. */
    public void drawFrame() {
        DrawLog.clearFrame();
        Main.drawn.clear();
        if (field_71441_e != null) {
            Entity camera = func_175606_aa();
            for (Entity entity : new ArrayList<>(field_71441_e.field_72996_f)) {
                if (entity == field_71439_g && field_71474_y.field_74320_O == 0) continue;
                Render<Entity> render = renderManager.func_78713_a(entity);
                if (render.func_177071_a(entity, null, camera.field_70165_t, camera.field_70163_u, camera.field_70161_v)) {
                    // Partial ticks are fixed at 1.0 here, so renderers place things at their
                    // current position, never between the last tick and this one.
                    render.func_76986_a(entity, entity.field_70165_t - camera.field_70165_t, entity.field_70163_u - camera.field_70163_u,
                            entity.field_70161_v - camera.field_70161_v, entity.field_70177_z, 1.0F);
                }
            }
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(1.0F));
            field_71456_v.func_175180_a(1.0F);
        }
        if (field_71462_r != null) field_71462_r.func_73863_a(0, 0, 1.0F);
    }

    public ServerData func_147104_D() {
        return field_71422_O;
    }

    public IResourceManager func_110442_L() {
        return field_110451_am;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    /**
     * Always the player; the game returns its render view entity, which can be set to another
     * entity, for example while spectating.
     */
    public Entity func_175606_aa() {
        return field_71439_g;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public NetHandlerPlayClient func_147114_u() {
        return netHandler;
    }
}
