package com.vellator.built;

// Constant names are matched against the diff's "k" value via valueOf.
enum DiffOpKind {
    /**
     * N and E both store "rhs", D removes the key, and A recurses into an array.
     */
    N,
    D,
    E,
    A
}
