package com.vellator.built;

public final class OkHttpStack extends com.a.b.a.i {

    private final com.c.a.v client;

    /**
     * Each stack builds its own inner instances; none is shared between stacks.
     */
    public OkHttpStack() {
        this(new com.c.a.t());
    }

    private OkHttpStack(com.c.a.t httpClient) {
        this.client = new com.c.a.v(httpClient);
    }
}
