package edu.ralnono.cse.lol;

/**
 * The settings of a level chooser. The game hands one in through Lol.chooserConfig.
 */
public interface ChooserConfiguration {
}
