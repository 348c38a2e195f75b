// Stand-in, not the real API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
    public static YamlConfiguration loadConfiguration(File file)
    {
        YamlConfiguration config = new YamlConfiguration();
        try (FileReader reader = new FileReader(file))
        {
            // Bad YAML throws here; Bukkit logs it and returns empty.
            Map<String, Object> values = new Yaml().load(reader);
            if (values != null)
                config.values = values;
        }
        catch (IOException e)
        {
            // A missing file loads empty
        }
        return config;
    }
}
