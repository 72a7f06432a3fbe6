/*
 * Declares an empty class with no fields or methods.
 */
package sd.lemon.food.restaurant.orders.shared;

public class Marker {}
