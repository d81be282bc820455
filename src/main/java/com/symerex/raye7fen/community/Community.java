/*
 * Serializable, comparable type with no fields, whose compareTo reports every pair of instances as
 * equal.
 */
package com.symerex.raye7fen.community;

import java.io.Serializable;

public class Community implements Serializable, Comparable {

    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
