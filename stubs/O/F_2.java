// Stand-in for a key-value store: its state (f) and its update queue (h), which applies each
// update's transform to the current data and completes the update's ack with the new data.
package O;

public final class F_2 {
    public final State f;
    public final Queue h = new Queue();

    public F_2(Object data) {
        this.f = new State(new G_2(data));
    }

    public static final class State {
        private G_2 value;

        State(G_2 value) {
            this.value = value;
        }

        public G_2 b() {
            return value;
        }
    }

    public final class Queue {
        public void F(Object message) {
            l_2 update = (l_2) message;
            try {
                Object data = update.a.a.invoke(f.value.a, null);
                f.value = new G_2(data);
                update.b.complete(data);
            } catch (Exception e) {
                update.b.complete(new v4.n_2(e));
            }
        }
    }
}
