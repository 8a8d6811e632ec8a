/* A falling cube: it falls until a block is under it, then stands there again as a cube block of its metadata. */
package net.minecraft.server;

public class Portal_EntityFallingCube extends Entity {

    /** The cube's kind, the data of the cube block. */
    public int metadata;

    public Portal_EntityFallingCube(World world) {
        super(world);
        width = length = 0.98F;
    }

    public Portal_EntityFallingCube(World world, double x, double y, double z, int metadata) {
        this(world);
        this.metadata = metadata;
        setPosition(x, y, z);
    }

    @Override
    public void onUpdate() {
        motY -= 0.04D;
        double ny = locY + motY;
        int x = (int) Math.floor(locX), z = (int) Math.floor(locZ);

        if (world.getTypeId(x, (int) Math.floor(ny), z) != 0) {
            int y = (int) Math.floor(ny) + 1;

            world.setTypeIdAndData(x, y, z, mod_PortalGun.PortalCube.id, metadata);
            die();
            return;
        }

        setPosition(locX, ny, locZ);
    }
}
