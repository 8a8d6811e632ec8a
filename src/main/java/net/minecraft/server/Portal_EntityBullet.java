/* A turret's bullet. It flies straight at its target; a living entity it hits is hurt when turretHurts is 1, and a block ends it. */
package net.minecraft.server;

public class Portal_EntityBullet extends Entity {

    private static final double SPEED = 1.0D;
    private static final int MAX_TICKS = 100;

    private Entity shooter;
    private int ticks;

    public Portal_EntityBullet(World world) {
        super(world);
        width = length = 0.1F;
    }

    public Portal_EntityBullet(World world, Entity shooter, Entity target) {
        this(world);
        this.shooter = shooter;
        setPosition(shooter.locX, shooter.locY + shooter.length * 0.8D, shooter.locZ);
        double dx = target.locX - locX, dy = target.locY + target.length / 2 - locY, dz = target.locZ - locZ;
        // The length is floored at 1.0E-4 so a target at the muzzle point gives no division by
        // zero. The motion is then a unit vector times SPEED, e.g. dx=3, dy=0, dz=4 gives d=5 and
        // motion 0.6, 0, 0.8.
        double d = Math.max(Math.sqrt(dx * dx + dy * dy + dz * dz), 1.0E-4D);
        motX = dx / d * SPEED;
        motY = dy / d * SPEED;
        motZ = dz / d * SPEED;
    }

    @Override
    public void onUpdate() {
        setPosition(locX + motX, locY + motY, locZ + motZ);

        // The block test comes after the move, so the bullet dies in the block it has just
        // entered. ++ticks is reached only when that test fails, so the lifetime is at most 100
        // moves.
        if (world.o((int) Math.floor(locX), (int) Math.floor(locY), (int) Math.floor(locZ)) || ++ticks > MAX_TICKS) {
            die();
            return;
        }

        for (Entity entity : world.entities) {
            // The !dead test stops a bullet that has already hit from hitting more entities in the
            // same loop. The shooter is skipped because the bullet starts at the shooter's own
            // position.
            if (!dead && entity != shooter && entity instanceof EntityLiving && !entity.dead && entity.boundingBox.intersects(boundingBox)) {
                if (mod_PortalGun.turretHurts == 1) { ((EntityLiving) entity).damage(1); }
                die();
            }
        }
    }
}
