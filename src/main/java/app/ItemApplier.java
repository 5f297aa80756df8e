/*
 * Fills an item config builder from a source, starting from the default code and icon and
 * replacing them with the source's config when one is found. The builder then receives entries
 * read from the source by code and under the default key.
 */
package app;

class ItemApplier implements ItemConfig.Applier {
    static final ItemApplier INSTANCE = new ItemApplier();

    ItemApplier() {
    }

    @Override
    public void applyTo(ItemSource<?> source, ItemConfig.Builder builder) {
        ItemConfig config = source.findConfig((ItemConfig) null);
        ItemIcon icon = ItemIcons.defaultIcon();
        int code = ItemConfig.getDefault().getCode();
        if (config != null) {
            code = config.getCode();
            builder.setValue(config.getValue());
            icon = config.getIcon();
        }
        builder.setIcon(icon);
        ItemDataReader reader = new ItemDataReader(source);
        builder.add(reader.read(code));
        builder.add(ItemEntries.wrap(reader.convert(ItemKeys.defaultKey())));
        // This runs after any config value was set, so the last setValue call passes the reader's
        // value.
        builder.setValue(reader.getValue());
    }
}
