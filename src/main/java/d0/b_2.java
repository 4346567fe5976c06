/*
 * Exposes a shared singleton whose one method returns Y0_2.f().
 */
package d0;

import V2.Y0_2;

public final class b_2 {
    public static final b_2 a = new b_2();

    public final int a() {
        return Y0_2.f();
    }
}
