package box;

import boxmodel.BoxNode;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * A box with a four-character type header followed by its children.
 */
public class Box extends BoxContainer implements BoxNode {
    public String type;

    public Box(String type) {
        this.type = type;
    }

    /**
     * Gives the complete size of the box including header and all children.
     */
    @Override
    public long size() {
        // The header is a 4-byte size and a 4-byte type. Once the total reaches 2^32 the size
        // needs a 64-bit field, which adds 8 bytes. For example, 100 bytes of children give 108.
        long size = 4 + 4 + childrenSize();
        if (size >= (1L << 32)) {
            size += 8;
        }
        return size;
    }

    /**
     * Called when this box is added to a container; does nothing.
     */
    @Override
    public final void onAttach() {

    }

    @Override
    public void write(FileChannel writableByteChannel) throws IOException {
        // The header must be written before the children, because it carries the total size that
        // precedes them.
        ByteBuffer header = header();
        writableByteChannel.write(header);
        writeChildren(writableByteChannel);
    }

    public final ByteBuffer header() {
        ByteBuffer header;

        if (size() >= (1L << 32)) {
            // In the large form, the 32-bit size field holds 1 and the real 64-bit size follows
            // the type at offset 8. The type must encode to at least four bytes in the default
            // charset.
            header = ByteBuffer.wrap(new byte[]{0, 0, 0, 1, type.getBytes()[0], type.getBytes()[1], type.getBytes()[2], type.getBytes()[3], 0, 0, 0, 0, 0, 0, 0, 0});
            ((Buffer) header).position(8);
            header.putLong(size());
        } else {
            header = ByteBuffer.wrap(new byte[]{0, 0, 0, 0, type.getBytes()[0], type.getBytes()[1], type.getBytes()[2], type.getBytes()[3]});
            // Writes at position 0, replacing the four leading zeros with the size.
            header.putInt((int) size());
        }
        ((Buffer) header).rewind();
        return header;
    }
}
