// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b();
}
