/*
 * Callback that receives an int index; the IndexConsumers helpers pass each consumer in an array
 * or iterable its position, skipping null consumers while still counting their slots.
 */
package app.lookup;

public interface IndexConsumer {
	void accept(int index);
	
	public static final class IndexConsumers {
		public static void acceptAll(IndexConsumer... consumers) {
			// Visits every slot; each consumer is passed its own position in the array.
			for (int i = 0, n = consumers.length; i < n; i++) {
				IndexConsumer consumer = consumers[i];
				if (null != consumer) consumer.accept(i);
			}
		}
		
		/**
		 * A null array is ignored; consumer k receives offset + k, so with offset 5 the third
		 * consumer gets 7.
		 */
		public static void acceptAllFrom(int offset, IndexConsumer... consumers) {
			if (consumers != null)
				for (IndexConsumer consumer : consumers) {
					if (consumer != null) consumer.accept(offset);
					offset++;
				}
		}
		
		public static void acceptEach(Iterable<? extends IndexConsumer> consumers) {
			if (consumers != null) {
				int index = 0;
				for (IndexConsumer consumer : consumers) {
					if (consumer != null) consumer.accept(index);
					index++;
				}
			}
		}
	}
}
