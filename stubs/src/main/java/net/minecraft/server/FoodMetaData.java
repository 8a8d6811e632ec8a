/* Stand-in for a player's food bar, not the real one. */
package net.minecraft.server;

public class FoodMetaData {
    public int foodLevel = 20;
    public float saturation = 5F;

    /** Eats: adds food, up to 20, and saturation. */
    public void a(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2F, foodLevel);
    }
}
