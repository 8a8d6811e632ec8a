/*
 * A sentry turret. Every second it shoots a Portal_EntityBullet at the nearest player within
 * turretRange. launched is set when an aerial faith plate throws it.
 */
package net.minecraft.server;

public class Portal_EntityTurret extends EntityLiving {

    private static final int SHOT_TICKS = 20;

    public boolean launched = false;
    private int ticks;

    public Portal_EntityTurret(World world) {
        super(world);
        width = 0.6F;
        length = 1.2F;
    }

    @Override
    public void onUpdate() {
        if (++ticks < SHOT_TICKS) { return; }

        ticks = 0;
        EntityPlayer target = null;
        double best = mod_PortalGun.turretRange * mod_PortalGun.turretRange;

        for (Entity entity : world.entities) {
            double d = Math.pow(entity.locX - locX, 2) + Math.pow(entity.locY - locY, 2) + Math.pow(entity.locZ - locZ, 2);

            if (entity instanceof EntityPlayer && !entity.dead && d <= best) {
                best = d;
                target = (EntityPlayer) entity;
            }
        }

        if (target != null) { world.addEntity(new Portal_EntityBullet(world, this, target)); }
    }
}
