/*
 * Defines a fixed table of thirty levels, each holding an id, a width and height, a tile width and
 * height, and one Group of Steps. Each Level computes its total once, in the constructor, as the
 * sum over its group's steps of (value + offset) * multiplier. The table entries therefore carry
 * their totals from class initialisation onward. Group has a one-step constructor that takes an
 * explicit offset and a two-step constructor that fixes the offset at 62.
 */
package app.level;

public final class Level {
    public final int id;

    /**
     * Holds the one Group given to the constructor; that same object supplies the steps and the
     * offset used to compute total.
     */
    public final Group groups;

    /**
     * Derived once in the constructor and never recomputed; for example level 15, Group(42,
     * Step(2, 102)), gives (102 + 42) * 2 = 288.
     */
    public final int total;

    public final int width;

    public final int height;

    public final int tileWidth;

    public final int tileHeight;

    /**
     * Ids run from 1 to 30 in array order, so LEVELS[i].id is i + 1; entries 25 to 30 are the only
     * ones whose width and height differ.
     */
    public static final Level[] LEVELS = {
            new Level(1, 10, 10, 8, 8, new Group(5, new Step(1, 3))),
            new Level(2, 12, 12, 10, 10, new Group(7, new Step(1, 5))),
            new Level(3, 14, 14, 12, 12, new Group(10, new Step(1, 8))),
            new Level(4, 16, 16, 14, 14, new Group(12, new Step(1, 12))),
            new Level(5, 18, 18, 16, 16, new Group(14, new Step(1, 18))),
            new Level(6, 20, 20, 18, 18, new Group(18, new Step(1, 22))),
            new Level(7, 22, 22, 20, 20, new Group(20, new Step(1, 30))),
            new Level(8, 24, 24, 22, 22, new Group(24, new Step(1, 36))),
            new Level(9, 26, 26, 24, 24, new Group(28, new Step(1, 44))),
            new Level(10, 32, 32, 14, 14, new Group(36, new Step(1, 62))),
            new Level(11, 36, 36, 16, 16, new Group(42, new Step(1, 86))),
            new Level(12, 40, 40, 18, 18, new Group(48, new Step(1, 114))),
            new Level(13, 44, 44, 20, 20, new Group(56, new Step(1, 144))),
            new Level(14, 48, 48, 22, 22, new Group(68, new Step(1, 174))),
            new Level(15, 52, 52, 24, 24, new Group(42, new Step(2, 102))),
            new Level(16, 64, 64, 14, 14, new Group(56, new Step(2, 140))),
            new Level(17, 72, 72, 16, 16, new Group(36, new Step(4, 92))),
            new Level(18, 80, 80, 18, 18, new Group(48, new Step(4, 114))),
            new Level(19, 88, 88, 20, 20, new Group(56, new Step(4, 144))),
            new Level(20, 96, 96, 22, 22, new Group(68, new Step(4, 174))),
            new Level(21, 104, 104, 24, 24, new Group(56, new Step(6, 136))),
            new Level(22, 120, 120, 18, 18, new Group(68, new Step(6, 175))),
            new Level(23, 132, 132, 20, 20, new Group(62, new Step(8, 163))),
            new Level(24, 144, 144, 22, 22, new Group(new Step(8, 156), new Step(2, 155))),
            new Level(25, 8, 18, 6, 16, new Group(7, new Step(1, 5))),
            new Level(26, 8, 32, 6, 14, new Group(11, new Step(1, 10))),
            new Level(27, 12, 26, 10, 24, new Group(14, new Step(1, 16))),
            new Level(28, 12, 36, 10, 16, new Group(18, new Step(1, 22))),
            new Level(29, 16, 36, 14, 16, new Group(24, new Step(1, 32))),
            new Level(30, 16, 48, 14, 22, new Group(28, new Step(1, 49))),
    };

    public static final class Group {
        public final Step[] steps;
        public final int offset;

        public Group(int offset, Step step) {
            this.offset = offset;
            this.steps = new Step[] {step};
        }

        /**
         * Level 24 is the only entry built this way: (156 + 62) * 8 + (155 + 62) * 2 = 1744 + 434
         * = 2178.
         */
        public Group(Step lhs, Step rhs) {
            this.offset = 62;
            this.steps = new Step[] {lhs, rhs};
        }
    }

    public static final class Step {
        public final int multiplier;
        public final int value;

        public Step(int multiplier, int value) {
            this.multiplier = multiplier;
            this.value = value;
        }
    }

    public Level(int id, int width, int height, int tileWidth, int tileHeight, Group group) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.groups = group;

        // sum of (value + offset) * multiplier over all steps of the group
        int total = 0;
        // For level 1, Group(5, Step(1, 3)), the loop runs once: (3 + 5) * 1 = 8.
        for (Step e : group.steps) {
            total += (e.value + group.offset) * e.multiplier;
        }
        this.total = total;
    }

    /**
     * Prints only the id, so in text two levels are told apart by id alone.
     */
    @Override
    public String toString() {
        return String.valueOf(this.id);
    }
}
