/*
 * A block of an aerial faith plate, holding a Portal_TileEntityAFP. An entity in it is handed to the
 * tile's launchEntity; a right-click changes the power (the vertical power when sneaking); a half
 * whose partner has gone goes too.
 */
package net.minecraft.server;

public class Portal_BlockAFP extends Block {

    public Portal_BlockAFP(int id, int texture) {
        super(id, texture, Material.PLANT);
    }

    @Override
    public TileEntity createTileEntity() {
        return new Portal_TileEntityAFP();
    }

    @Override
    public void onEntityCollide(World world, int x, int y, int z, Entity entity) {
        ((Portal_TileEntityAFP) world.getTileEntity(x, y, z)).launchEntity(entity);
    }

    @Override
    public boolean interact(World world, int x, int y, int z, EntityPlayer player) {
        String value = ((Portal_TileEntityAFP) world.getTileEntity(x, y, z)).changePower(player.sneaking);
        player.sendMessage((player.sneaking ? "AFP vertical power: " : "AFP power: ") + value);
        world.notify(x, y, z);
        return true;
    }

    @Override
    public void doPhysics(World world, int x, int y, int z, int neighbourId) {
        Portal_TileEntityAFP tile = (Portal_TileEntityAFP) world.getTileEntity(x, y, z);

        if (tile.setup && world.getTypeId(tile.dualCoordX, tile.dualCoordY, tile.dualCoordZ) != id) { world.setTypeId(x, y, z, 0); }
    }
}
