package app.base;

import l.o.q_2;
import l.o.y;

public class ViewModelHolder extends y {
    public ViewModelHolder() {
        new q_2<>();
    }
}
