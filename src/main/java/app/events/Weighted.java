package app.events;

public interface Weighted {
    float getWeight();

    final class Selector {

        // picks the item with the highest weight that is still below 0.9
        public static <T extends Weighted> T pickBest(T... items) {
            Weighted best = null;

            for (T item : items) {
                if (item.getWeight() >= 0.9f) {
                    continue;
                }

                if (best == null || best.getWeight() < item.getWeight()) {
                    best = item;
                }
            }

            return (T) best;
        }
    }
}
