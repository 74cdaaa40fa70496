/*
 * Pairs a non-null loaded object with a reference count that starts at 1 and changes only through
 * a() and b().
 */
package com.badlogic.gdx.a;

public final class i
{

    // reference count
    int b = 1;

    public Object a;

    public i(Object a) {

        if(a == null) {
            throw new IllegalArgumentException("Object must not be null");
        } else {
            this.a = a;
        }
    }

    public final void a() {
        ++this.b;
    }

    public final void b() {
        --this.b;
    }


}
