package g1;

import android.os.Build;

import androidx.compose.ui.Modifier;

public abstract class m_2 {
    public static final Modifier a;

    static {
        Modifier companion = androidx.compose.ui.Modifier.Companion;
        // Both layout modifiers are applied only on API 31 and above
        if (Build.VERSION.SDK_INT >= 31) {
            Modifier inner = androidx.compose.ui.layout.a_2.g(companion, l_2.Y);
            companion = androidx.compose.ui.layout.a_2.g(inner, l_2.Z);
        }
        a = companion;
    }

}
