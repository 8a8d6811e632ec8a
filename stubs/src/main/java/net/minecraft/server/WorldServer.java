/* Stand-in for the server's world, not the real one. */
package net.minecraft.server;

import java.io.File;

public class WorldServer extends World {
    public WorldServer(File dir, int dimension) { super(dir, dimension); }
}
