/*
 * Combines two objects into one composite key: equals compares both slots with null-aware equals,
 * and hashCode folds their hashes with the 31 multiplier and caches the result in hash. Because
 * the cache is never reset, o1 and o2 must not change once hashCode has run.
 */
package app.common;

public final class Hash2Container{
	public Object o1;
	public Object o2;
	public int hash;

	public Hash2Container() {}

	public Hash2Container(Object o1, Object o2) {
		this.o1 = o1;
		this.o2 = o2;
	}

	@Override
	public final int hashCode() {
		int hash = this.hash;
		// When both slots are null this returns 0 without caching, and a computed 0 is never
		// cached, so it is recomputed on each call.
		if (hash == 0 && (o1 != null || o2 != null)) {
			int prime = 31;
			int result = 1;
			result = prime * result + (o1 == null ? 0 : o1.hashCode());
			result = prime * result + (o2 == null ? 0 : o2.hashCode());
			hash = result;
			this.hash = result;
		}
		return hash;
	}

	@Override 
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		app.common.Hash2Container other = (app.common.Hash2Container) obj;
		if (o1 == null) {if (other.o1 != null) { return false;}} 
		else if (!o1.equals(other.o1)) return false;
		if (o2 == null) { if (other.o2 != null) return false;} 
		else if (!o2.equals(other.o2)) return false;
		return true;
	}

	@Override public final String toString() {return "Hash2Container [o1=" + o1 + ", o2=" + o2 + ", hash=" + hash + "]";}
}
