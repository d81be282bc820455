/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.symerex.raye7fen;

class EmptyHolder {
}
