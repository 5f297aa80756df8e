/*
 * Creates sources by id and type, configures target types and releases resources. EMPTY is a
 * placeholder whose three methods all throw UnsupportedOperationException, so any call on it
 * fails.
 */
package o;

public interface captureValues {
    captureValues EMPTY = new captureValues() {
        @Override
        public getPropagation createSource(int id, int type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void configure(getTargetTypes targetTypes) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void release() {
            throw new UnsupportedOperationException();
        }
    };

    getPropagation createSource(int id, int type);

    void configure(getTargetTypes targetTypes);

    void release();
}
