/*
 * Writes the privacy notice into a SpanBuilder as a fixed run of plain and styled text, so the
 * resulting text depends only on call order. The two titles in the first sentence are styled by
 * objects built with the activity, and the policy one opens the policy page when tapped. Invoking
 * an instance is the same as calling buildPrivacyText.
 */
package com.obsadex.play.util

import com.cssq.base.base.AdBaseActivity
import unnamed.SpanBuilder
import unnamed.SpanDsl

/**
 * 文字拼接
 */
class PrivacyTextBuilder(private val activity: AdBaseActivity<*, *>):(SpanBuilder) -> Unit{
    override fun invoke(span: SpanBuilder) {
        buildPrivacyText(span)
    }

    fun buildPrivacyText(span: SpanBuilder) {
        SpanDsl.appendText(span, "我们将通过")
        // Link styles are built fresh on each call and hold the activity they were given.
        SpanDsl.appendStyled(span, "《用户协议》", ThemedLinkSpanService(activity))
        SpanDsl.appendText(span,"和")
        SpanDsl.appendStyled(span,"《隐私政策》",ThemedLinkSpanPolicy(activity))
        SpanDsl.appendText(span,"帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。")
        //换行
        SpanDsl.appendText(span,"\n")
        // Two newline runs in a row leave one blank line; each later block is separated the same
        // way.
        SpanDsl.appendText(span,"\n")
        // The heading styles are referenced without construction, so the same instances serve
        // every call.
        SpanDsl.appendStyled(span, "现向您做如下说明:",PrivacyStatementSpanStyle)
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"* 我们会申请系统收集设备信息、日志信息:其中包括: 安卓ID 、应用列表、移动设备型号、移动设备系统版本、APP版本号、互联网服务提供商、网络状态、IP地址、MAC地址、IMEI、IMSI信息、地理位置。用于统计APP的使用情况、定位错误问题和不断提供APP稳定性、安全性;")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"* 我们会尽力采取各种安全技术保护您的个人信息，未经您的同意，我们不会从第三方获取、共享或对外提供您的信息；")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"* 您可以访问、更正、删除您的个人信息，我们提供意见反馈功能入口。如您已阅读并同意政策，请点击“同意”，开始使用我们的产品和服务。")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendStyled(span, "免费音乐宝稍后会向您申请获取相关权限，在此，我们会对一些重要权限做说明，请您仔细审阅并理解。",PermissionNoticeSpanStyle)
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"* 我们会申请存储空间权限信息，申请该权限是为了获取本地音乐，提供应用功能服务；")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"* 我们会申请读取设备信息，申请该权限是为了对用户进行标识区分。")
        SpanDsl.appendText(span,"\n")
        SpanDsl.appendText(span,"\n")
        // This last run has no trailing newline, so the text ends right after it.
        SpanDsl.appendStyled(span, "我们尊重您的选择权，您可以访问、更正、管理您的授权。",ChoiceRightsSpanStyle)
    }
}
