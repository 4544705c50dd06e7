/*
 * The tables are filled once in the constructor and shared through INSTANCE. multiply and inverse
 * read them, while add works directly modulo 929. Operands must be in 0 to 928.
 */
package field929;

import H7.l_2;

/**
 * GF(929) の有限体演算。3 を生成元とする指数表と対数表で乗算と逆元を求める。
 */
public final class GaloisField929 {
    public static final GaloisField929 INSTANCE = new GaloisField929();

    static final int ORDER = 929;
    private static final int NONZERO = ORDER - 1; // 928

    public final int[] exp = new int[ORDER];
    public final int[] log = new int[ORDER];

    public final l_2 zero;
    public final l_2 one;

    public GaloisField929() {
        // 3 の累乗で指数表を作り、その逆引きで対数表を作る
        int x = 1;
        for (int i = 0; i < ORDER; i++) {
            exp[i] = x;
            // x stays below 929, so x * 3 cannot overflow an int.
            x = (x * 3) % ORDER;
        }
        // Stopping at 928 keeps log[1] at 0. By Fermat, exp[928] is 1, which lets inverse(1) read
        // exp[928 - 0].
        for (int i = 0; i < NONZERO; i++) {
            log[exp[i]] = i;
        }
        zero = new l_2(this, new int[]{0});
        one = new l_2(this, new int[]{1});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // For example, in multiply(3, 9), log 1 plus log 2 gives 3, and exp[3] is 27.
        return exp[(log[a] + log[b]) % NONZERO];
    }

    public final int add(int a, int b) {
        return (a + b) % ORDER;
    }

    public final int inverse(int a) {
        if (a == 0) throw new ArithmeticException();
        return exp[NONZERO - log[a]];
    }
}
