/*
 * Wraps an input stream and inverts every bit of each byte returned by the two array read methods.
 */
package com.lannetix;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class XorInputStream extends FilterInputStream {
    public XorInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final int read(byte[] data) throws IOException {
        return read(data, 0, data.length);
    }

    @Override
    public final int read(byte[] data, int offset, int length)
            throws IOException {
        int res = super.read(data, offset, length);
        if (res == -1) //结束了
            System.out.println("-1liao");
        // At end of stream res is -1, so the loop bound falls below offset and nothing is changed.
        for (int i = offset; i < offset + res; i++) {
            // XOR with all ones flips each bit and the compound assignment narrows back to a byte,
            // e.g. 0x0F becomes 0xF0.
            data[i] ^= 0xFFFFFFFF;
        }
        return res;
    }
}
