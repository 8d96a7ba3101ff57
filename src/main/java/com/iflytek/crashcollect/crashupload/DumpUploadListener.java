/*
 * Completion callback for one dump batch. On success the owner deletes the batch; on either
 * outcome the owner's uploading flag is cleared so the next upload call can start.
 */
package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.dump.DumpEntity;

import java.util.List;

class DumpUploadListener implements UploadListener {

	DumpUploadListener(DumpFileUploader owner, List<DumpEntity> dumps) {
		this.owner = owner;
		this.dumps = dumps;
	}

	@Override
	public void onUploadSuccess() {
		owner.handleUploadSuccess(dumps);
		owner.uploading = false;
	}

	@Override
	public void onUploadFailed(int code, String info) {
		owner.handleUploadFailed(code, info);
		owner.uploading = false;
	}

	final DumpFileUploader owner;
	final List dumps;
}
