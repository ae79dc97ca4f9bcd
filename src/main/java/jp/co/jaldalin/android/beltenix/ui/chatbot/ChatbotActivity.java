package jp.co.jaldalin.android.beltenix.ui.chatbot;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The older version's chatbot screen, which ui/home/HomeActivity's side menu starts (a plain
 * screen: its own code and layout are not in this commit).
 */
public final class ChatbotActivity extends AppCompatActivity {
}
