package nge.shinseiki.util.io;

import com.google.common.collect.Iterators;

import java.util.Iterator;

/**
 * An object stored as one line of a storage file (see {@link FileUtil}).
 */
public interface LineSerializable {

    void deserialize(String line);

    String serialize();

    /**
     * Turns the items lazily into their lines, in iteration order.
     */
    static Iterator<String> toStringProducer(Iterator<? extends LineSerializable> items) {
        return Iterators.transform(items, LineSerializable::serialize);
    }
}
