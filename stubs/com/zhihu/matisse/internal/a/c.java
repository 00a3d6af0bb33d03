// Stands in for an options object of Matisse (obfuscated com.zhihu.matisse.internal.a.c; not served): two sizes set by the caller.
package com.zhihu.matisse.internal.a;

/**
 * Width ({@link #b}) and height ({@link #c}) in pixels.
 */
public final class c {
    public int b;
    public int c;
}
