// Stand-in of the game's launcher for running this mod; not the real game.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.lwjgl.input.Keyboard;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlider;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.event.ClickEvent;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S00PacketKeepAlive;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/** Starts the game with the mod, then runs one command a line: [--gameDir DIR] MODCLASS. */
public class Main {
    /** What the open screen drew: its buttons (sliders too) and text fields, in drawing order. */
    public static final List<Object> drawn = new ArrayList<>();
    private static Minecraft mc;
    private static long nextTick;

    /**
     * Unlike the game's launcher, which parses its options and then runs the game's own loop, this
     * reads one command per line of standard input until end of input or "quit", printing each
     * answer or the error.
     */
    public static void main(String[] args) throws IOException {
        // Only --gameDir is read, and only as the first argument: "--gameDir DIR CLASS" uses
        // args[1] and args[2]; otherwise args[0] is the mod class and the folder is "run".
        boolean dir = args[0].equals("--gameDir");
        start(new File(dir ? args[1] : "run"), args[dir ? 2 : 0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                System.out.println(command(line));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        System.exit(0);
    }

    /** The game comes up, loads the mod, shows the title screen, then joins its single-player world. */
    public static void start(File gameDir, String modClassName) {
        Configurator.setRootLevel(Level.INFO);
        mc = new Minecraft(gameDir);
        try {
            // The mod class is loaded directly by name, whereas Forge finds mods by scanning the
            // mods folder and class path.
            Loader.loadMod(Class.forName(modClassName), gameDir);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        mc.func_147108_a(null); // the title screen comes first, as in the game
        mc.joinWorld(null);
    }

    /** Runs one command and returns its answer. */
    public static String command(String line) {
        try {
            return run(line.trim());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String run(String line) throws Exception {
        String name = line.split(" ")[0];
        String rest = line.substring(name.length()).trim();
        String[] arg = rest.split(" ");
        GuiScreen screen = mc.field_71462_r;
        switch (name) {
            case "press":
            case "hold":
            case "release":
                for (KeyBinding key : mc.field_71474_y.field_74324_K) {
                    if (!key.func_151464_g().equals(rest)) continue;
                    int code = key.func_151463_i();
                    if (code == 0) return rest + " is not bound";
                    String keyName = code > 0 ? Keyboard.getKeyName(code) : null;
                    char c = keyName != null && keyName.length() == 1 ? Character.toLowerCase(keyName.charAt(0)) : 0;
                    mc.queueKey(code, c, name.equals("press") ? 1 : name.equals("hold") ? 0 : -1);
                    return name + " " + key.getDisplayName();
                }
                return "no key binding " + rest;
            case "esc":
                mc.queueKey(Keyboard.KEY_ESCAPE, (char) 0, 1);
                return "press ESCAPE";
            case "click":
                for (Object o : drawScreen()) {
                    if (!(o instanceof GuiButton) || !((GuiButton) o).field_146126_j.equals(rest)) continue;
                    GuiButton b = (GuiButton) o;
                    click(screen, b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2);
                    return "clicked " + rest + "; " + screenName();
                }
                return "no button " + rest;
            case "field": {
                List<GuiTextField> fields = new ArrayList<>();
                for (Object o : drawScreen()) if (o instanceof GuiTextField) fields.add((GuiTextField) o);
                GuiTextField f = fields.get(Integer.parseInt(arg[0]) - 1);
                click(screen, f.field_146209_f + f.field_146218_h / 2, f.field_146210_g + f.field_146219_i / 2);
                for (int i = f.func_146179_b().length(); i > 0; i--) screen.handleKey('\b', Keyboard.KEY_BACK);
                for (char c : rest.substring(arg[0].length()).trim().toCharArray()) screen.handleKey(c, 0);
                return "field " + arg[0] + " \"" + f.func_146179_b() + "\"";
            }
            case "drag": {
                String label = rest.substring(0, rest.lastIndexOf(' '));
                float to = Float.parseFloat(arg[arg.length - 1]);
                for (Object o : drawScreen()) {
                    if (!(o instanceof GuiSlider) || !((GuiSlider) o).field_146126_j.startsWith(label)) continue;
                    GuiSlider s = (GuiSlider) o;
                    // the slider's track runs from x + 4 to x + width - 4
                    click(screen, s.field_146128_h + 4 + Math.round(to * (s.field_146120_f - 8)), s.field_146129_i + s.field_146121_g / 2);
                    return "slider \"" + s.field_146126_j + "\"";
                }
                return "no slider " + label;
            }
            case "tick": {
                int n = rest.isEmpty() ? 1 : Integer.parseInt(rest);
                for (int i = 0; i < n; i++) {
                    // The game runs ticks on its own timer at 20 a second; here a tick runs only
                    // when asked, still spaced at least 50 ms apart, and a frame is drawn after
                    // each.
                    long wait = nextTick - System.currentTimeMillis();
                    if (wait > 0) Thread.sleep(wait);
                    nextTick = Math.max(nextTick, System.currentTimeMillis()) + 50;
                    mc.func_71407_l();
                    mc.drawFrame();
                }
                return "ticked " + n + "; " + screenName();
            }
            case "screen": {
                if (screen == null) return screenName();
                List<String> out = new ArrayList<>();
                out.add(screenName());
                List<Object> widgets = drawScreen();
                for (String s : DrawLog.frame()) if (s.startsWith("text ")) out.add(s);
                int fieldNumber = 0;
                for (Object o : widgets) {
                    if (o instanceof GuiSlider) {
                        out.add(String.format(Locale.ROOT, "slider \"%s\" at %.2f", ((GuiSlider) o).field_146126_j, ((GuiSlider) o).func_175220_c()));
                    } else if (o instanceof GuiButton) {
                        out.add("button \"" + ((GuiButton) o).field_146126_j + "\"" + (((GuiButton) o).field_146124_l ? "" : " disabled"));
                    } else {
                        out.add("field " + ++fieldNumber + " \"" + ((GuiTextField) o).func_146179_b() + "\"");
                    }
                }
                return String.join("\n", out);
            }
            case "hud": {
                mc.drawFrame();
                List<String> out = DrawLog.frame();
                out.addAll(DrawLog.takeSounds());
                return String.join("\n", out);
            }
            case "connect":
                mc.connectToServer(new ServerData("Server", rest));
                return "connected to " + rest;
            case "disconnect":
                mc.leaveWorld();
                mc.func_147108_a(new GuiDisconnected(new GuiMultiplayer(new GuiMainMenu()), "disconnect.lost", new TextComponentString(rest)));
                return "disconnected; " + screenName();
            case "chat": {
                int bar = rest.indexOf(" | ");
                ChatComponentText text = new ChatComponentText(bar < 0 ? rest : rest.substring(0, bar));
                if (bar >= 0) text.func_150255_a(new ChatStyle().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, rest.substring(bar + 3))));
                mc.func_147114_u().func_147298_b().channel().writeInbound(new S02PacketChat(text));
                return "chat sent";
            }
            case "keepalive":
                mc.func_147114_u().func_147298_b().channel().writeInbound(new S00PacketKeepAlive());
                return "keepalive sent";
            case "ping":
                mc.func_147114_u().func_175102_a(mc.field_71439_g.func_110124_au()).setResponseTime(Integer.parseInt(rest));
                return "ping " + rest;
            case "spawn": {
                boolean player = arg[0].equalsIgnoreCase("Player");
                int at = player ? 2 : 1;
                Entity entity = null;
                if (player) {
                    // The id is built from the name as offline servers build it, so the
                    // player-list entry and the entity share one id.
                    GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + arg[1]).getBytes()), arg[1]);
                    entity = new EntityOtherPlayerMP(mc.field_71441_e, profile);
                    mc.func_147114_u().playerInfoMap.put(profile.getId(), new NetworkPlayerInfo(profile));
                } else {
                    for (Class<? extends Entity> type : mc.func_175598_ae().field_78729_o.keySet()) {
                        if (type.getSimpleName().replace("Entity", "").equalsIgnoreCase(arg[0])) entity = type.getConstructor(World.class).newInstance(mc.field_71441_e);
                    }
                    if (entity == null) return "no entity type " + arg[0];
                }
                entity.func_70107_b(Double.parseDouble(arg[at]), Double.parseDouble(arg[at + 1]), Double.parseDouble(arg[at + 2]));
                if (arg.length > at + 3) ((EntityLivingBase) entity).func_70606_j(Float.parseFloat(arg[at + 3]));
                if (arg.length > at + 4) ((EntityLivingBase) entity).setTotalArmorValue(Integer.parseInt(arg[at + 4]));
                mc.field_71441_e.func_72838_d(entity);
                return "spawned " + entity.func_70005_c_();
            }
            case "player":
                mc.field_71439_g.func_70107_b(Double.parseDouble(arg[0]), Double.parseDouble(arg[1]), Double.parseDouble(arg[2]));
                mc.field_71439_g.field_70177_z = Float.parseFloat(arg[3]);
                return "player at " + arg[0] + "," + arg[1] + "," + arg[2] + " yaw " + arg[3];
            case "item": {
                Item item = Item.func_111206_d(arg[0]);
                if (item == null) return "no item " + arg[0];
                int count = arg.length > 1 ? Integer.parseInt(arg[1]) : 1;
                mc.field_71439_g.field_71069_bz.field_75151_b.get(36).func_75215_d(new ItemStack(item, count));
                return "holding " + arg[0] + " x" + count;
            }
            case "quit":
                return "bye";
            default:
                return "unknown command " + name;
        }
    }

    private static String screenName() {
        return mc.field_71462_r == null ? "no screen" : "screen " + mc.field_71462_r.getClass().getSimpleName();
    }

    /** Draws just the open screen, so its texts and widgets are known. */
    private static List<Object> drawScreen() {
        DrawLog.clearFrame();
        drawn.clear();
        // The screen is drawn with the mouse at 0,0 and partial tick 1, outside any frame loop,
        // only to collect its widgets.
        if (mc.field_71462_r != null) mc.field_71462_r.func_73863_a(0, 0, 1.0F);
        return new ArrayList<>(drawn);
    }

    /** A left press and release at x, y on the screen. */
    private static void click(GuiScreen screen, int x, int y) throws IOException {
        screen.handleMouse(x, y, true);
        screen.handleMouse(x, y, false);
    }
}
