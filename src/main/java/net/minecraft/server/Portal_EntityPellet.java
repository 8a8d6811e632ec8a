/*
 * A high energy pellet. It flies straight from its launcher; a catcher that it reaches catches it, a
 * living entity that it hits dies, and any other block ends it.
 */
package net.minecraft.server;

public class Portal_EntityPellet extends Entity {

    private static final double SPEED = 0.5D;
    private static final int MAX_TICKS = 400;

    public int originX;
    public int originY;
    public int originZ;
    private int ticks;

    public Portal_EntityPellet(World world) {
        super(world);
        width = length = 0.25F;
    }

    public Portal_EntityPellet(World world, int x, int y, int z, int[] direction) {
        this(world);
        originX = x;
        originY = y;
        originZ = z;
        motX = direction[0] * SPEED;
        motY = direction[1] * SPEED;
        motZ = direction[2] * SPEED;
        // The pellet starts at the centre of the block one step out. Its first move then never
        // lands on the launcher, whose nonzero id would end it at once.
        setPosition(x + 0.5D + direction[0], y + 0.5D + direction[1], z + 0.5D + direction[2]);
    }

    @Override
    public void onUpdate() {
        setPosition(locX + motX, locY + motY, locZ + motZ);
        // Math.floor rather than a plain cast keeps negative coordinates in the right block: -0.3
        // gives -1, not 0.
        int x = (int) Math.floor(locX), y = (int) Math.floor(locY), z = (int) Math.floor(locZ);
        int id = world.getTypeId(x, y, z);

        // The catcher test has to come before the general id != 0 test, or a catcher would only
        // end the pellet. The origin is handed on so the catcher records which launcher fired it.
        if (id == mod_PortalGun.PortalHEPC.id) {
            ((Portal_BlockHEPC) mod_PortalGun.PortalHEPC).catchPellet(world, x, y, z, originX, originY, originZ);
            die();
        } else if (id != 0 || ++ticks > MAX_TICKS) {
            die();
        }

        for (Entity entity : world.entities) {
            // Once die() has run this tick, !dead skips every later entity. Damage equal to the
            // entity's health kills it in one hit.
            if (!dead && entity instanceof EntityLiving && !entity.dead && entity.boundingBox.intersects(boundingBox)) {
                ((EntityLiving) entity).damage(((EntityLiving) entity).health);
                die();
            }
        }
    }
}
