// Stand-in for the modeler's framework: the key of a preference.
package com.subx.general.core.api.preferences;

public interface PreferenceKey {
}
