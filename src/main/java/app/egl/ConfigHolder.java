/*
 * Provides one shared Component instance, with no other members, through INSTANCE.
 */
package app.egl;

import common.Component;

public final class ConfigHolder implements Component {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
}
