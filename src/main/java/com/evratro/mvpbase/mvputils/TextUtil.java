/*
 * Stateless static helpers for lists, views, share links, text width, rounding, highlighting and
 * the clipboard. Each method works on its own arguments; the clipboard helpers reach the system
 * service through BaseManager's application context. Text width is measured in units where ASCII
 * letters and digits count 1 and other characters count 2. subTextString and subTextCharSize apply
 * that rule per element of split("") by byte length. getStringL applies it by character ranges.
 */
package com.evratro.mvpbase.mvputils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.share.ShareBean;
import com.garlarel.lib.net.HttpURL;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.mvpbase.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {


    /**
     * 深拷贝
     *
     * @param list
     * @param <T>
     * @return
     */
    public static <T> List<T> deepCopy(List<T> list) {

        // The list is copied by serializing it to a byte array and reading it back, so the list
        // and every element must be Serializable. Any exception yields an immutable empty list,
        // and a null list comes back as null.
        List<T> dest = null;
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             ObjectOutputStream oos = new ObjectOutputStream(baos)) {
            oos.writeObject(list);

            try (ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
                 ObjectInputStream ois = new ObjectInputStream(bais)) {
                dest = (List<T>) ois.readObject();
            }
        } catch (Exception e) {
            Log.i("e", e.toString());
            return Collections.emptyList();
        }
        return dest;

    }


    public static void setAnimation(TextView textView) {
        // Shifts the text 10 px to the right over 100 ms. Five repeats in REVERSE mode give six
        // runs back and forth, about 600 ms in total.
        final TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        //设置重复次数, 1 代表执行 2 次, 6 代表执行 7 次
        animation.setRepeatCount(5);
        //反方向再执行一次
        animation.setRepeatMode(Animation.REVERSE);
        textView.startAnimation(animation);
        animation.start();
    }


    public static void setTextBgAndTv(TextView tv, String mT, String bgColor, String headUrl, ImageView iv) {


        // A null or empty label hides both the text and the optional image.
        if (mT != null && mT.length() != 0) {
            tv.setText("   " + mT + "  ");
            tv.setBackgroundResource(R.drawable.bg_rank);
            // mutate() gives this view its own drawable, so recoloring it does not tint other
            // views that share bg_rank. The cast requires bg_rank to be a GradientDrawable.
            GradientDrawable myGrad = (GradientDrawable) tv.getBackground().mutate();
            try {
                myGrad.setColor(Color.parseColor(bgColor));
            } catch (Exception e) {
                e.printStackTrace();
                // Any bgColor that parseColor rejects, null included, falls back to black.
                myGrad.setColor(Color.parseColor("#000000"));
            }


            tv.setBackground(myGrad);
            tv.setVisibility(View.VISIBLE);
            if (iv != null) {
                ImageLoaderHelper.loadImageByGlide(iv, headUrl, -1, null);
                iv.setVisibility(View.VISIBLE);
            }

        } else {
            tv.setVisibility(View.GONE);
            if (iv != null) {
                iv.setVisibility(View.GONE);
            }

        }
    }


    //分享url返回
    public static String setTypeUrl(ShareBean bean) {
        String type;
        // Maps the share type to a URL segment. article and detail map to detail; person and
        // postItem map to themselves; post, post1 and any other value map to post1. A null type
        // throws.
        if (bean.getType().equals("article")) {
            type = "detail";
        } else if (bean.getType().equals("person")) {
            type = "person";
        } else if (bean.getType().equals("postItem")) {
            type = "postItem";
        } else if (bean.getType().equals("post1") || bean.getType().equals("post")) {
            type = "post1";
        } else if (bean.getType().equals("detail")) {

            type = "detail";
        } else {
            type = "post1";
        }
        LogUtil.i("shareType", "  传入：" + bean.getType() + "  赋值：" + type + "  url：" + HttpURL.ShareUrl(type, bean.getContentId()));


        return HttpURL.ShareUrl(type, bean.getContentId());
    }


    /**
     * 统计字母 数字 中文
     *
     * @param item
     * @return
     */
    public static int getStringL(String item) {
        int numberChar = 0;
        int letterChar = 0;
        int otherChar = 0;
        // A null item throws here.
        char[] ch = item.toCharArray();
        // 循环遍历数组中的每一个元素
        for (int i = 0; i < ch.length; i++) {
            // 判断 只有英文大小写
            if ((ch[i] >= 'A' && ch[i] <= 'Z') || (ch[i] >= 'a' && ch[i] <= 'z')) {
                // 英文 +1
                letterChar++;

            }
            // 判断 只有0-9
            else if (ch[i] >= '0' && ch[i] <= '9') {
                // 数字 +1
                numberChar++;
            } else {
                // 其他 +1
                otherChar++;
            }
        }
        //1个中文=2个英文等同
        LogUtil.i("getStringL", "字母有：" + letterChar + "个");
        LogUtil.i("getStringL", "数字有：" + numberChar + "个");
        LogUtil.i("getStringL", "其他的有：" + otherChar + "个");
        // Each character outside A–Z, a–z and 0–9 counts 2, including spaces and punctuation. For
        // example, "ab中1" gives 2 + 1 + 1 × 2 = 5.
        return numberChar + letterChar + otherChar * 2;
    }

    /**
     * 判断中文或者英文
     *
     * @param str
     * @return true 为含有字母、数字、汉字以外的字符
     */
    public static Boolean getChinese(String str) {
        // The pattern requires one or more ASCII letters, digits or CJK ideographs U+4E00–U+9FA5.
        // The result is true when str has any other character or is empty. For example, "abc中"
        // gives false and "a b" gives true.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9\u4e00-\u9fa5]+$");
        // 这个判断 不只是 汉字格式的数据都会为Fasle
        Matcher matcher = pattern.matcher(str);
        return !matcher.matches();
    }


    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Going through Double.toString keeps the decimal the double prints as. For example,
        // round(2.675, 2) sees "2.675" and returns 2.68, whereas new BigDecimal(2.675) holds
        // 2.67499… and would round down.
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one only applies the scale; HALF_UP rounds ties away from zero, so -2.5 at
        // scale 0 becomes -3.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    //截取字节长度
    public static String subTextString(String this_str, int size) {
        if (this_str == null) {
            return "";
        }
        // Strings shorter than half the limit are returned unchanged, without counting.
        if (this_str.length() < size / 2) {
            return this_str;
        }
        int num = 0;
        StringBuffer buff = new StringBuffer();
        String[] str = this_str.split("");
        for (int i = 0; i < str.length; i++) {
            // An element counts 2 when it encodes to more than one byte in the default charset,
            // otherwise 1. The loop stops once the total reaches size. For example, "你好世界" with
            // size 4 stops after 好 and returns "你好...".
            num = num + (str[i].getBytes().length > 1 ? 2 : 1);
            buff.append(str[i]);
            if (num >= size) {
                break;
            }
        }
        // The ellipsis is added only when characters were cut off.
        if (buff.toString().length() < this_str.length()) {
            buff.append("...");
        }
        return buff.toString();
    }


    //截取字节长度
    public static int subTextCharSize(String this_str) {
        if (this_str == null) {
            return 0;
        }
        int num = 0;
        String[] str = this_str.split("");
        for (int i = 0; i < str.length; i++) {
            // Uses the same unit rule as subTextString, with no limit, and returns the total.
            num = num + (str[i].getBytes().length > 1 ? 2 : 1);
        }
        return num;
    }


    public static SpannableString getSpannable(Context context, CharSequence content, CharSequence hint, int color) {
        if (content == null) return new SpannableString("");
        String c = content.toString();
        // hint must be non-null. Only its first occurrence is colored, and an empty hint gives a
        // zero-length span at 0.
        String h = hint.toString();
        SpannableString s = new SpannableString(content.toString());
        // color is a color resource ID that is resolved through the context, not an ARGB value.
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(color));
        int beginIndex = c.indexOf(h);
        // hint 不在 content 中时不着色
        if (beginIndex >= 0) {
            // EXCLUSIVE_INCLUSIVE makes text later inserted at the span's end take the color too.
            s.setSpan(span, beginIndex, beginIndex + h.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return s;
    }

    /**
     * 复制到剪切板
     *
     * @param str
     */
    public static void setClipboard(String str) {
        ClipboardManager clip = (ClipboardManager) BaseManager.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", str);
        if (clip != null) {
            clip.setPrimaryClip(clipData);
        }
        // The success toast is shown even when no clipboard service was found.
        ToastUtil.showShort(LgTools.getString("Alert_CopyDone", "复制成功"));

    }


    /**
     * 获取剪切板
     *
     * @param
     */
    public static String getPaste() {
        ClipboardManager clip = (ClipboardManager) BaseManager.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 获得剪贴板的内容
        ClipData data = clip == null ? null : clip.getPrimaryClip();
        if (data == null || data.getItemCount() == 0) {
            return "";
        }
        // Only the first clip item is read; getText returns null for items without text, which
        // yields "".
        CharSequence text = data.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    /**
     * 文本不为空
     *
     * @param str
     * @return
     */
    public static Boolean isText(String str) {
        // A null str throws; a string of only spaces counts as text.
        if (str.length() > 0) {

            return true;
        }
        return false;
    }
}
