// Stand-in, not the real API.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler
{
    boolean ignoreCancelled() default false;
}
