package nge.shinseiki.util.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.function.BiFunction;
import java.util.function.ObjIntConsumer;

/**
 * Line storage files: the format version on the first line, then one item a line.
 */
public final class FileUtil {

    /**
     * Passes each item line through the converter (with the file's version), then to the consumer
     * with its number, counted from 0 after the version line. A missing file is an IOException.
     */
    public static void readLineStorage(File file, ObjIntConsumer<String> consumer,
                                       BiFunction<Integer, String, String> converter) throws IOException {
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String header = reader.readLine();
            if (header == null) throw new EOFException("No version line in " + file);
            int version = Integer.parseInt(header.trim());
            int lineNumber = 0;
            for (String line; (line = reader.readLine()) != null; ) {
                consumer.accept(converter.apply(version, line), lineNumber++);
            }
        }
    }

    /**
     * Writes the version line and then every line of the producer; creates the folder if needed.
     */
    public static void writeLineStorage(int version, File file, Iterator<String> lines) throws IOException {
        Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
        try (BufferedWriter writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            writer.write(Integer.toString(version));
            writer.write('\n');
            while (lines.hasNext()) {
                writer.write(lines.next());
                writer.write('\n');
            }
        }
    }

    private FileUtil() {
    }
}
