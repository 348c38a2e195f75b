// Stand-in, not the real API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

// Values keyed by their whole dotted path
public class FileConfiguration
{
    protected Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();
    private boolean copyDefaults;

    public FileConfiguration options()
    {
        return this;
    }

    public boolean copyDefaults()
    {
        return copyDefaults;
    }

    public void copyDefaults(boolean value)
    {
        copyDefaults = value;
    }

    public void addDefault(String path, Object value)
    {
        defaults.put(path, value);
    }

    public boolean getBoolean(String path)
    {
        return Boolean.TRUE.equals(values.getOrDefault(path, defaults.get(path)));
    }

    public void set(String path, Object value)
    {
        values.put(path, value);
    }

    public void save(File file) throws IOException
    {
        if (copyDefaults)
            defaults.forEach(values::putIfAbsent);
        // Writes each dotted path as one top-level key, where Bukkit nests a section per dot.
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
    }
}
