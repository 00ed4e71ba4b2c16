// Stand-in: the stats SDK's logger levels.
package app.logging.level.mode;

public enum Mode { STANDARD, EXTENDED }
