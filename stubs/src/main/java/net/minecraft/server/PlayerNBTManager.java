/* Stand-in for the host's world storage in a folder, not the real one. */
package net.minecraft.server;

import java.io.File;

public class PlayerNBTManager implements IDataManager {
    private final File dir;

    public PlayerNBTManager(File dir) { this.dir = dir; }

    /** The world's folder. */
    public File a() { return dir; }
}
