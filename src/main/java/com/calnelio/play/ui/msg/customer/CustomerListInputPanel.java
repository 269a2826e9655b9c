/*
 * Wires the customer-service chat's input bar from views of the given activity. The send button
 * posts the trimmed text, and onActivityResult posts each picked photo as an image message. Both
 * go through the container's proxy with its session id and type. The caller must forward activity
 * results to onActivityResult. selectPicBtn is only looked up here; this class sets no listener on
 * it.
 */
package com.calnelio.play.ui.msg.customer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calnelio.play.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;
import java.util.ArrayList;

import chatpanel.ChatPanelContainer;

/**
 * The input bar of the customer-service chat: the typed text, or the picture picked, goes out as a
 * message through the screen.
 */
public class CustomerListInputPanel {
    public View selectPicBtn;
    private final ChatPanelContainer container;
    private final EditText editTextMessage;

    public CustomerListInputPanel(ChatPanelContainer container, Activity activity) {
        this.container = container;
        selectPicBtn = activity.findViewById(R.id.iv_img_msg);
        editTextMessage = activity.findViewById(R.id.editTextMessage);
        activity.findViewById(R.id.buttonSendMessage).setOnClickListener(v -> {
            // Trimming turns whitespace-only input into an empty string, which sends nothing.
            String text = editTextMessage.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            // The field is cleared only when sendMessage returns true, so after a failed send the
            // text stays for another try.
            if (container.proxy.sendMessage(MessageBuilder.createTextMessage(container.sessionId, container.sessionType, text))) {
                editTextMessage.setText("");
            }
        });
    }

    /**
     * The picked pictures (request 1001) are sent as image messages.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than a successful result for request code 1001 that carries data is
        // ignored.
        if (requestCode != 1001 || resultCode != Activity.RESULT_OK || data == null) return;
        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        if (photos == null) return;
        // Sends one message per photo in the order the picker returned them; the send results are
        // not checked.
        for (Photo photo : photos) {
            File file = new File(photo.path);
            container.proxy.sendMessage(MessageBuilder.createImageMessage(container.sessionId, container.sessionType, file));
        }
    }
}
