// Stand-in of Forge's class for running this mod; not the real Forge.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Boolean properties in categories; file lines: "category {", "    B:key=value", "}". */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) return;
        try {
            String category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                int eq = line.indexOf('=');
                // Only boolean "B:" entries in flat categories are read, while Forge's file also
                // holds other types, nested categories and comments.
                if (line.endsWith("{")) category = line.substring(0, line.length() - 1).trim();
                else if (line.equals("}")) category = null;
                else if (category != null && line.startsWith("B:") && eq > 0)
                    get(category, line.substring(2, eq), false).set(Boolean.parseBoolean(line.substring(eq + 1)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Property get(String category, String key, boolean defaultValue) {
        return categories.computeIfAbsent(category, c -> new LinkedHashMap<>())
                .computeIfAbsent(key, k -> new Property(defaultValue));
    }

    /**
     * The comment argument is dropped, while Forge stores it and writes it into the file above the
     * key.
     */
    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return get(category, name, defaultValue).getBoolean();
    }

    public void save() {
        StringBuilder out = new StringBuilder();
        categories.forEach((category, properties) -> {
            out.append(category).append(" {\n");
            properties.forEach((key, p) -> out.append("    B:").append(key).append('=').append(p.getBoolean()).append('\n'));
            out.append("}\n\n");
        });
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
