/*
 * Drives the chatbot screen through the web reservation repository. Each call sends the
 * repository's JWT with it, runs the request on the io scheduler and delivers the result to the
 * view on the ui scheduler. start() initialises the repository's service, which the two requests
 * then use. The two requests are independent, and each reports a failure through the view's
 * showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.chatbot;

import rx.functions.Action1;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotAllRead;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotToken;
import jp.co.jaldalin.android.beltenix.data.repository.WebReservationApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ChatbotPresenter implements ChatbotContract.Presenter {
    private final BaseSchedulerProvider mSchedulerProvider;
    private final ChatbotContract.View mView;
    private final WebReservationApiRepositoryImpl webReservationRepository;

    public ChatbotPresenter(WebReservationApiRepositoryImpl webReservationRepository, ChatbotContract.View view, BaseSchedulerProvider schedulerProvider) {
        this.webReservationRepository = webReservationRepository;
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;
        // Registers with the view during construction, so the view holds its presenter as soon as
        // this object exists.
        view.setPresenter(this);
    }

    @Override // jp.co.jaldalin.android.beltenix.presentation.BasePresenter
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        ChatbotContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override // jp.co.jaldalin.android.beltenix.presentation.BasePresenter
    public void start() {
        // Needs to run before either request, since both go through the repository's service.
        this.webReservationRepository.initService();
    }

    @Override // jp.co.jaldalin.android.beltenix.presentation.chatbot.ChatbotContract.Presenter
    public void fetchChatbotAccessToken() {
        WebReservationApiRepositoryImpl webReservationApiRepositoryImpl = this.webReservationRepository;
        // The JWT is read when the call is made, so a token updated later applies only to later
        // calls.
        webReservationApiRepositoryImpl.requestChatBotAccessToken(webReservationApiRepositoryImpl.getJwtToken()).subscribeOn(this.mSchedulerProvider.io()).observeOn(this.mSchedulerProvider.ui()).subscribe(new Action1() {
            @Override // rx.functions.Action1
            public void call(Object obj) {
                // RxJava passes the item as Object; this bridge casts it to ChatbotToken for the
                // typed overload below.
                call((ChatbotToken) obj);
            }

            public final void call(ChatbotToken sendData) {
                String clientToken = sendData.getClientToken();
                // The view is called only when both the client token and the bot code are present.
                // If either is null, the reply is ignored and no error is shown.
                if (clientToken != null) {
                    String triplabotToken = sendData.getTriplabotCode();
                    if (triplabotToken != null) {
                        ChatbotPresenter.this.mView.finishChatbotToken(clientToken, triplabotToken);
                    }
                }
            }
        }, new Action1() {
            @Override // rx.functions.Action1
            public void call(Object obj) {
                call((Throwable) obj);
            }

            public final void call(Throwable throwable) {
                ChatbotContract.View view = ChatbotPresenter.this.mView;
                // Fails with an exception on a null throwable instead of passing null to the view.
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                view.showError(throwable);
            }
        });
    }

    @Override // jp.co.jaldalin.android.beltenix.presentation.chatbot.ChatbotContract.Presenter
    public void doChatBotAllRead() {
        WebReservationApiRepositoryImpl webReservationApiRepositoryImpl = this.webReservationRepository;
        // Uses the same pattern as the token fetch: JWT from the repository, work on io, callbacks
        // on ui.
        webReservationApiRepositoryImpl.doChatBotAllRead(webReservationApiRepositoryImpl.getJwtToken()).subscribeOn(this.mSchedulerProvider.io()).observeOn(this.mSchedulerProvider.ui()).subscribe(new Action1() {
            @Override // rx.functions.Action1
            public void call(Object obj) {
                // Casts the untyped RxJava item to ChatbotAllRead for the typed overload below.
                call((ChatbotAllRead) obj);
            }

            public final void call(ChatbotAllRead data) {
                ChatbotContract.View view = ChatbotPresenter.this.mView;
                // Unlike the token reply, the all-read result is passed to the view whole, with no
                // check of its fields.
                Intrinsics.checkNotNullExpressionValue(data, "data");
                view.finishChatbotAllRead(data);
            }
        }, new Action1() {
            @Override // rx.functions.Action1
            public void call(Object obj) {
                call((Throwable) obj);
            }

            public final void call(Throwable throwable) {
                ChatbotContract.View view = ChatbotPresenter.this.mView;
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                view.showError(throwable);
            }
        });
    }
}
