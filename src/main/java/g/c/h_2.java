package g.c;

public class h_2 extends d0 {

    /**
     * Adds nothing; both arguments pass unchanged to the d0 constructor.
     */
    public h_2(a realmConfig, g.c.n0.b_2 realmSettings) {
        super(realmConfig, realmSettings);
    }

}
