package com.solmenex.proMX2;

import edu.ralnono.cse.lol.ChooserConfiguration;

/**
 * The level chooser's settings. This game has no level chooser, so nothing is set.
 */
public class ChooserConfig implements ChooserConfiguration {
}
